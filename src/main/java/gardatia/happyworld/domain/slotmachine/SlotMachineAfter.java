/*
 * Holds the reply to a slot-machine play and can be serialized together with its nested ValueBean.
 * The coin pool, the plays left and user_golds arrive as strings, so they must be parsed before
 * any arithmetic. The nine stops arrive as one comma-separated string in ValueBean.playresult.
 */
package gardatia.happyworld.domain.slotmachine;

import java.io.Serializable;

/**
 * Reply to a slot-machine play: the coin pool, plays left, the player's coins and the nine stops.
 */
public class SlotMachineAfter implements Serializable {
    /**
     * status is a plain string that is never checked here. A caller must read it before trusting
     * the other fields.
     */
    private String status;
    private String golds;
    private String times;
    private String user_golds;
    private ValueBean value;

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

    public String getUser_golds() {
        return user_golds;
    }

    public void setUser_golds(String user_golds) {
        this.user_golds = user_golds;
    }

    public ValueBean getValue() {
        return value;
    }

    public void setValue(ValueBean value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "SlotMachineAfter{" +
                "status='" + status + '\'' +
                ", golds='" + golds + '\'' +
                ", times='" + times + '\'' +
                ", user_golds='" + user_golds + '\'' +
                ", value=" + value +
                '}';
    }

    /**
     * ValueBean must also be Serializable, because serializing a SlotMachineAfter writes its value
     * field as well. A non-serializable type there would make writing a non-null value throw
     * NotSerializableException.
     */
    public static class ValueBean implements Serializable {
        /**
         * The nine stops, one per wheel, comma separated: "a,b,...", each 0..8.
         */
        private String playresult;

        /**
         * Splitting on commas gives the stops in wheel order, so "3,0,8,..." means the first wheel
         * stops at 3.
         */
        public String getPlayresult() {
            return playresult;
        }

        public void setPlayresult(String playresult) {
            this.playresult = playresult;
        }

        @Override
        public String toString() {
            return "ValueBean{" +
                    "playresult='" + playresult + '\'' +
                    '}';
        }
    }
}
