// Stand-in for the myTarget SDK (no registry serves it): answers a load from the slot id, no network.
package com.my.target.common;

public class CustomParams {
    public void setAge(int age) {
    }

    public void setGender(int gender) {
    }
}
