/*
 * Splits queue attractions into two lists: reserve for those that can be booked and notreserve for
 * those that cannot. Each element is a nested bean of string fields with plain accessors.
 * ReserveBean has every field of NotreserveBean plus time, a comma-joined string of slots, and
 * qrcode. The two types share no superclass, so code that treats both kinds alike must handle each
 * type separately. Unlike QueueDetail, the slots here arrive as one string, not a list of objects.
 * Both lists are null until set, and toString prints each list through its elements' own toString.
 */
package gardatia.happyworld.domain.queue;

import java.util.List;

public class QueueInfo {
    /**
     * Null until setReserve is called, so callers that iterate it must check for null first.
     */
    private List<ReserveBean> reserve;       // 可以预约的排队项目
    private List<NotreserveBean> notreserve; // 不可以预约的排队项目

    public List<ReserveBean> getReserve() {
        return reserve;
    }

    public void setReserve(List<ReserveBean> reserve) {
        this.reserve = reserve;
    }

    public List<NotreserveBean> getNotreserve() {
        return notreserve;
    }

    public void setNotreserve(List<NotreserveBean> notreserve) {
        this.notreserve = notreserve;
    }


    @Override
    public String toString() {
        return "QueueInfo{" +
                "reserve=" + reserve +
                ", notreserve=" + notreserve +
                '}';
    }

    /**
     * Holds the eight fields common to both kinds of attraction but not time or qrcode. It shares
     * no base type with ReserveBean, so a change to a common field must be made in both classes.
     */
    public static class NotreserveBean {
        private String facid;    // 项目的唯一标志符
        private String facname;  // 项目名
        private String facpos;   // 地点
        private String suitage;  // 适合年龄
        private String facinfo;  // 项目简介
        private String facpic;   // 项目图片
        private String facbackpic; // 项目背景图片
        /**
         * A single string for queue time; no unit or format is enforced here.
         */
        private String addtime;  // 排队时间

        @Override
        public String toString() {
            return "NotreserveBean{" +
                    "facid='" + facid + '\'' +
                    ", facname='" + facname + '\'' +
                    ", facpos='" + facpos + '\'' +
                    ", suitage='" + suitage + '\'' +
                    ", facinfo='" + facinfo + '\'' +
                    ", facpic='" + facpic + '\'' +
                    ", facbackpic='" + facbackpic + '\'' +
                    ", addtime='" + addtime + '\'' +
                    '}';
        }

        public String getFacid() {
            return facid;
        }

        public void setFacid(String facid) {
            this.facid = facid;
        }

        public String getFacname() {
            return facname;
        }

        public void setFacname(String facname) {
            this.facname = facname;
        }

        public String getFacpos() {
            return facpos;
        }

        public void setFacpos(String facpos) {
            this.facpos = facpos;
        }

        public String getSuitage() {
            return suitage;
        }

        public void setSuitage(String suitage) {
            this.suitage = suitage;
        }

        public String getFacinfo() {
            return facinfo;
        }

        public void setFacinfo(String facinfo) {
            this.facinfo = facinfo;
        }

        public String getFacpic() {
            return facpic;
        }

        public void setFacpic(String facpic) {
            this.facpic = facpic;
        }

        public String getFacbackpic() {
            return facbackpic;
        }

        public void setFacbackpic(String facbackpic) {
            this.facbackpic = facbackpic;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }
    }

    /**
     * 可预约的项目的数据类
     */
    public static class ReserveBean {
        private String facid;    // 项目的唯一标识符
        private String facname;  // 项目名
        private String facpos;   // 地点(位置)
        private String suitage;  // 适合的年龄
        private String facinfo;  // 项目简介
        private String facpic;   // 项目图片
        private String facbackpic;  // 项目背景图
        private String addtime;     // 项目的排队时间
        /**
         * Splitting on commas yields each range; for example, "9:00-9:15,14:00-14:30" gives
         * "9:00-9:15" and "14:00-14:30". A null value must be checked first, and String.split on
         * an empty string returns one empty element, not none.
         */
        private String time;        // 项目的可选的时间段 由 , 拼接即：10:00-10:10,11:15-11:30
        /**
         * Kept as a plain string; this class neither creates nor checks the code and only stores
         * what it is given.
         */
        private String qrcode;      // 项目的二维码 用于商家扫描

        @Override
        public String toString() {
            // Prints all ten fields, quoting null ones as 'null', so logs show which values were
            // never set.
            return "ReserveBean{" +
                    "facid='" + facid + '\'' +
                    ", facname='" + facname + '\'' +
                    ", facpos='" + facpos + '\'' +
                    ", suitage='" + suitage + '\'' +
                    ", facinfo='" + facinfo + '\'' +
                    ", facpic='" + facpic + '\'' +
                    ", facbackpic='" + facbackpic + '\'' +
                    ", addtime='" + addtime + '\'' +
                    ", time='" + time + '\'' +
                    ", qrcode='" + qrcode + '\'' +
                    '}';
        }

        public String getFacid() {
            return facid;
        }

        public void setFacid(String facid) {
            this.facid = facid;
        }

        public String getFacname() {
            return facname;
        }

        public void setFacname(String facname) {
            this.facname = facname;
        }

        public String getFacpos() {
            return facpos;
        }

        public void setFacpos(String facpos) {
            this.facpos = facpos;
        }

        public String getSuitage() {
            return suitage;
        }

        public void setSuitage(String suitage) {
            this.suitage = suitage;
        }

        public String getFacinfo() {
            return facinfo;
        }

        public void setFacinfo(String facinfo) {
            this.facinfo = facinfo;
        }

        public String getFacpic() {
            return facpic;
        }

        public void setFacpic(String facpic) {
            this.facpic = facpic;
        }

        public String getFacbackpic() {
            return facbackpic;
        }

        public void setFacbackpic(String facbackpic) {
            this.facbackpic = facbackpic;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Returns the stored string unchanged, or null until setQrcode is called.
         */
        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }
    }
}
