/** Stand-in for the maker's laser library: base class of the service layer's domain beans. */
package com.yqbsoft.laser.service.suppercore.supper;

public class BaseDomain {
}
