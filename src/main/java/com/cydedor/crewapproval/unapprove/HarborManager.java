/*
 * Keeps one shared in-memory list of ports and answers name-to-id and id-to-name lookups over it
 * with linear scans. The list starts empty and is filled when fetchPortList's request succeeds.
 * Lookups made before then return the not-found values 0 and the empty string.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.crewapproval.approved.PortInfoData;
import com.cydedor.crewapproval.web.PortApi;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.crewapproval.web.RetrofitClient;
import com.cydedor.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the port list fetched from the server and looks ports up by name or id.
 */
public final class HarborManager {

    private static HarborManager instance;

    /**
     * This field is package-visible so HarborInfoCallback can clear and refill it in place.
     */
    List<PortInfoData> ports;

    private HarborManager() {
        ports = new ArrayList<>();
    }

    public static HarborManager getInstance() {
        if (null == instance) {
            instance = new HarborManager();
        }

        return instance;
    }

    public final int getPortId(String name){
        for (PortInfoData portInfoData:ports) {
            // A match on either chnName or engName counts, and the first matching port in list
            // order wins; with no match, the method returns 0.
            if (portInfoData.chnName.equals(name) || portInfoData.engName.equals(name)){
                return portInfoData.id;
            }
        }

        return 0;
    }

    public final String getPortName(int id){
        String name = "";
        for (PortInfoData portInfoData:ports) {
            // Returns the chnName of the first port with this id, or the empty string when no port
            // has it.
            if (id == portInfoData.id){
                return portInfoData.chnName;
            }
        }

        return name;
    }

    public final void fetchPortList(ResultCallback<List<PortInfoData>> callback) {
        Logger.logDebug("获取港口数据");
        // The request is asynchronous: the method returns at once, and the list changes when the
        // response arrives.
        RetrofitClient.getInstance().createService(PortApi.class).getPortList().enqueue(new HarborInfoCallback(this, callback));
    }

    public final List<String> getPortNames() {
        // The list is sized to the port count up front, and the names follow the order of the port
        // list.
        List<String> names = new ArrayList<>(ports.size());

        for (PortInfoData portInfoData:ports) {
            names.add(portInfoData.chnName);
        }

        return names;
    }
}
