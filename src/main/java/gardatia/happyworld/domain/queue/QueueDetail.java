/*
 * Describes one attraction's queue details: its identity, position, suitable age, description,
 * pictures and queue time, plus the list of time slots that can be picked for it. Each slot is a
 * TimeBean that carries its own timeid alongside a copy of the attraction's facid. All values are
 * strings with plain accessors and no validation. toString prints each slot through the slot's own
 * toString.
 */
package gardatia.happyworld.domain.queue;

import java.util.List;

/**
 * 获取某个项目  的排队信息
 */
public class QueueDetail {
    private String facid;  // 该项目的唯一标识符
    private String facname;// 该项目的真实名称
    private String facpos; // 项目位置
    private String suitage;// 适合年龄
    private String facinfo;// 项目简介
    private String facpic; // 项目图片
    private String facbackpic; // 项目背景图
    /**
     * A single string, separate from the per-slot start times held in time; nothing here ties the
     * two together.
     */
    private String addtime;    // 排队时间
    /**
     * Null until set, in which case toString prints time=null rather than failing.
     */
    private List<TimeBean> time; // 该项目的可以选择的 所有时间段

    @Override
    public String toString() {
        return "QueueDetail{" +
                "facid='" + facid + '\'' +
                ", facname='" + facname + '\'' +
                ", facpos='" + facpos + '\'' +
                ", suitage='" + suitage + '\'' +
                ", facinfo='" + facinfo + '\'' +
                ", facpic='" + facpic + '\'' +
                ", facbackpic='" + facbackpic + '\'' +
                ", addtime='" + addtime + '\'' +
                ", time=" + time +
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

    public List<TimeBean> getTime() {
        return time;
    }

    public void setTime(List<TimeBean> time) {
        this.time = time;
    }

    /**
     * One selectable slot; its facid is stored apart from the outer facid, and nothing here checks
     * that the two match.
     */
    public static class TimeBean {
        private String timeid;     // 时间段的唯一标识符
        /**
         * Kept as an unparsed string, so ordering slots by start time needs parsing elsewhere.
         */
        private String starttime;  // 开始时间
        private String facid;      // 项目的标识符

        @Override
        public String toString() {
            return "TimeBean{" +
                    "timeid='" + timeid + '\'' +
                    ", starttime='" + starttime + '\'' +
                    ", facid='" + facid + '\'' +
                    '}';
        }

        public String getTimeid() {
            return timeid;
        }

        public void setTimeid(String timeid) {
            this.timeid = timeid;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getFacid() {
            return facid;
        }

        public void setFacid(String facid) {
            this.facid = facid;
        }
    }
}
