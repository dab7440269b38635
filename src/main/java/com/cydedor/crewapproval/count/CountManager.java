/*
 * Holds the one shared instance that CountFragment creates lazily.
 */
package com.cydedor.crewapproval.count;

public final class CountManager {

    static CountManager instance;

    CountManager() {

    }

}
