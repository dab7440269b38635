/*
 * Lazily created shared entry point for crew and vessel lookups. Each request method logs its
 * arguments, builds a Retrofit service and enqueues the call with a callback class that validates
 * the reply before the caller's ResultCallback hears about it. It also holds the duty type cache
 * that DutyTypeListCallback refills and getDutyTypeName searches.
 */
package com.cydedor.crewapproval.unapprove;

import com.cydedor.log.Logger;
import com.cydedor.crewapproval.web.CertificateApi;
import com.cydedor.crewapproval.web.ResultCallback;
import com.cydedor.crewapproval.web.RetrofitClient;
import com.cydedor.crewapproval.web.VesselApi;

import java.util.ArrayList;
import java.util.List;

public final class CrewInfoManager {
    private static CrewInfoManager instance;
    /**
     * This cache is empty until DutyTypeListCallback succeeds and is replaced in place on each
     * success.
     */
    List<TypeData> dutyTypes = new ArrayList<>();
    private CrewInfoManager(){

    }

    public static CrewInfoManager getInstance() {
        if(instance == null){
            instance = new CrewInfoManager();
        }
        return instance;
    }

    /**
     * A linear search that returns the first match by id; an unknown id or an empty cache yields
     * an empty string, not null.
     */
    public final String getDutyTypeName(int typeId){
        for(TypeData data : dutyTypes){
            if(data.typeId == typeId){
                return data.name;
            }
        }
        return "";
    }

    public final void getCrewCertiByName(String name, ResultCallback<List<CrewCertiCheckData>> callback) {
        Logger.logDebug("根据船员名获取适任证编号 name=" + name);
        CertificateApi api = RetrofitClient.getInstance().createService(CertificateApi.class);

        // The API takes a list of names, so the single name is wrapped in a one-element list.
        List<String> names = new ArrayList<>();
        names.add(name);
        api.getCrewCertiDataByName(names).enqueue(new CertiCheckByNameCallback(this, callback));
    }

    public final void getCrewLicenseDeadTime(List<String> crewLicenseNums, ResultCallback<List<CrewCompetenceCertificateData>> callback) {
        Logger.logDebug((new StringBuilder("根据船员适任证编号获取船员适任证信息的过期时间 ")).append("crewLicenseNums=").append(crewLicenseNums).toString());
        // Results are handled by CrewLicenseCallback.
        com.cydedor.crewapproval.web.RetrofitClient.getInstance().createService(com.cydedor.crewapproval.web.CertificateApi.class).getCrewLicenseDeadTime(crewLicenseNums).enqueue(new CrewLicenseCallback(this, callback));
    }

    public final void getVesselInfoByShipName(String shipName, ResultCallback<VesselInfoData> callback) {
        Logger.logDebug("根据船名获取船舶信息 shipName=" + shipName);
        VesselApi api = RetrofitClient.getInstance().createService(VesselApi.class);
        api.getVesselExamineDataByShipId(shipName).enqueue(new VesselInfoCallback(this, callback));
    }

}
