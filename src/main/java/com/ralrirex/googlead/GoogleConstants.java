package com.ralrirex.googlead;

public class GoogleConstants {
    /**
     * The state of an ad load.
     */
    public enum eConst {
        DEFAULT, LOADING, SUCCESS, FAILURE
    }
}
