/** Stand-in for the maker's laser library: base class of the esb layer's domain beans. */
package com.yqbsoft.laser.service.esb.core.transformer;

public class BaseDomain {
}
