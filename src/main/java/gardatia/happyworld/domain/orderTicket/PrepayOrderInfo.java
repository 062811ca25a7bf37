/*
 * Holds the reply to an order or deposit: a success flag and, in ParamsBean, the prepay parameters
 * used to start payment. Both are plain fields with accessors. params stays null when the reply
 * has none, so check success and params before reading it.
 */
package gardatia.happyworld.domain.orderTicket;

/**
 * Answer to an order or deposit: whether it was accepted and the prepay parameters to pay it with.
 */
public class PrepayOrderInfo {
    /**
     * Defaults to false, so a reply without this field reads as not accepted.
     */
    private boolean success;
    private ParamsBean params;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ParamsBean getParams() {
        return params;
    }

    public void setParams(ParamsBean params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "PrepayOrderInfo{" +
                "success=" + success +
                ", params=" + params +
                '}';
    }

    /**
     * Each parameter is kept as received, and nothing here checks or changes it. The fields must
     * therefore reach the payment call exactly as the reply gave them.
     */
    public static class ParamsBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String sign;
        /**
         * Named packageValue because package is a Java keyword and cannot be a field name.
         */
        private String packageValue;
        /**
         * As an int this holds at most 2147483647; a larger value cannot be stored here.
         */
        private int timestamp;

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public void setPackageValue(String packageValue) {
            this.packageValue = packageValue;
        }

        public int getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(int timestamp) {
            this.timestamp = timestamp;
        }

        @Override
        public String toString() {
            // Prints every parameter, sign included.
            return "ParamsBean{" +
                    "appid='" + appid + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", sign='" + sign + '\'' +
                    ", packageValue='" + packageValue + '\'' +
                    ", timestamp=" + timestamp +
                    '}';
        }
    }
}
