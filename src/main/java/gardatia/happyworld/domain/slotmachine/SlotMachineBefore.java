/*
 * Carries four text values and an array of fastjson JSONArray values behind plain getters and
 * setters. There is no toString override, so printing an instance shows only the default class
 * name and hash.
 */
package gardatia.happyworld.domain.slotmachine;

import java.io.Serializable;

import com.alibaba.fastjson.JSONArray;

public class SlotMachineBefore implements Serializable {
    /**
     * These fields have package access, so any class in this package can read or change them
     * without going through the accessors.
     */
    String status;
    String golds;
    String times;
    String usergold;


    JSONArray[] value ;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGolds() {
        return golds;
    }

    public void setGolds(String golds) {
        this.golds = golds;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getUsergold() {
        return usergold;
    }

    public void setUsergold(String usergold) {
        this.usergold = usergold;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller that changes a slot changes this
     * object too.
     */
    public JSONArray[] getValue() {
        return value;
    }

    public void setValue(JSONArray[] value) {
        this.value = value;
    }
}
