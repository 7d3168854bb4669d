/** Stand-in for the maker's laser library: the unchecked exception a service throws with a message. */
package com.yqbsoft.laser.service.esb.core;

public class ApiException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public ApiException(String message) {
        super(message);
    }
}
