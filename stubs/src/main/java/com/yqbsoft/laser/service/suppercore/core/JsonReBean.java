/** Stand-in for the maker's laser library: the answer bean's error code constant. */
package com.yqbsoft.laser.service.suppercore.core;

public class JsonReBean {

    public static final String ERRORCODE = "error";
}
