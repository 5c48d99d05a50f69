// Stand-in for the Baidu location SDK: the street address of a fix ("" when unknown).
package com.baidu.location;

public class Address {
    public final String address;

    Address(String address) {
        this.address = address == null ? "" : address;
    }
}
