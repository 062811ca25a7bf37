/*
 * Builds a ticket order before it is sent. The header fields hold the buyer, the payment method,
 * the ticket count and the total price, and ti holds one TiBean per chosen ticket type. Both the
 * outer class and TiBean implement Parcelable, so the whole order, list included, can be written
 * to and rebuilt from a Parcel. Each writeToParcel writes its fields in a fixed order, the
 * matching Parcel constructor reads them back in that same order, and the CREATOR fields let the
 * platform rebuild instances.
 */
package gardatia.happyworld.domain.orderTicket;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 用户首页 购票界面订单前 需要封装成特定的数据结构才能发送到后台
 * 最终的数据结构如下：
 * {
 * "user_id":"1",
 * "paymethod":"0",
 * "number":"3",
 * "sum":"10",
 * "ti":[
 * {"ticketName":"标准票", "ticketid":"1", "ticketprice":"0.1", "time":"2017-06-23", "ticketnumber":"2"},
 * {"ticketName":"优惠票","ticketid":"2","ticketprice":"0","time":"2017-06-23","ticketnumber":"1"}
 * ]}
 */
public class SelectedTicketsInfo implements Parcelable {
    /**
     * Starts at "0", so a fresh order reports zero tickets. Nothing here recomputes it from ti, so
     * whoever edits ti must also update it; for example, entries with ticketnumber "2" and "1"
     * call for number "3".
     */
    private String number = "0";     // 这里的number是指该订单订购的票数
    private String paymethod;   // 需要进行填充
    /**
     * Also defaults to "0" and is never derived from the ticket prices here, so the caller keeps
     * it in step with ti.
     */
    private String sum = "0";        // 这里的sum 是指这个订单花费的总价
    private String user_id;     // 需要进行填充
    /**
     * Null until setTi is called; writeTypedList and createTypedArrayList both handle null, so a
     * null list comes back from a parcel round trip as null.
     */
    private List<TiBean> ti;

    /**
     * Builds an order field by field; the "0" defaults of number and sum take effect only on this
     * path, not in the Parcel constructor.
     */
    public SelectedTicketsInfo() {

    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<TiBean> getTi() {
        return ti;
    }

    public void setTi(List<TiBean> ti) {
        this.ti = ti;
    }

    @Override
    public String toString() {
        return "SelectedTicketsInfo{" +
                "number='" + number + '\'' +
                ", paymethod='" + paymethod + '\'' +
                ", sum='" + sum + '\'' +
                ", user_id='" + user_id + '\'' +
                ", ti=" + ti +
                '}';
    }


    public static class TiBean implements Parcelable {
        private String ticketName;  // 订票的种类名，如优惠票、标准票
        private String ticketid;    // 订票的Id，真正后台查找余票 需要查找的依据
        private String ticketprice;  // 价格
        private String time;         // 使用的日期
        /**
         * Defaults to "0", so an untouched ticket type counts as none ordered; like the outer
         * counts it is text and must be parsed before arithmetic.
         */
        private String ticketnumber = "0";// 订这种票的数量

        public TiBean() {
        }


        @Override
        public String toString() {
            return "TiBean{" +
                    "ticketName='" + ticketName + '\'' +
                    ", ticketid='" + ticketid + '\'' +
                    ", ticketprice='" + ticketprice + '\'' +
                    ", time='" + time + '\'' +
                    ", ticketnumber='" + ticketnumber + '\'' +
                    '}';
        }

        public String getTicketName() {
            return ticketName;
        }

        public void setTicketName(String ticketName) {
            this.ticketName = ticketName;
        }

        public String getTicketid() {
            return ticketid;
        }

        public void setTicketid(String ticketid) {
            this.ticketid = ticketid;
        }

        public String getTicketprice() {
            return ticketprice;
        }

        public void setTicketprice(String ticketprice) {
            this.ticketprice = ticketprice;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getTicketnumber() {
            return ticketnumber;
        }

        public void setTicketnumber(String ticketnumber) {
            this.ticketnumber = ticketnumber;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ticketName);
            dest.writeString(this.ticketid);
            dest.writeString(this.ticketprice);
            dest.writeString(this.time);
            dest.writeString(this.ticketnumber);
        }

        protected TiBean(Parcel in) {
            this.ticketName = in.readString();
            this.ticketid = in.readString();
            this.ticketprice = in.readString();
            this.time = in.readString();
            this.ticketnumber = in.readString();
        }

        /**
         * Lets the outer createTypedArrayList rebuild each list element; it must stay a public
         * static final field named CREATOR for the platform to find it.
         */
        public static final Parcelable.Creator<TiBean> CREATOR = new Parcelable.Creator<TiBean>() {
            @Override
            public TiBean createFromParcel(Parcel source) {
                return new TiBean(source);
            }

            @Override
            public TiBean[] newArray(int size) {
                return new TiBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.number);
        dest.writeString(this.paymethod);
        dest.writeString(this.sum);
        dest.writeString(this.user_id);
        // Written last, after the four strings, to match the read order in the Parcel constructor
        // below.
        dest.writeTypedList(this.ti);
    }

    protected SelectedTicketsInfo(Parcel in) {
        // Reads back whatever was written, so the "0" defaults are replaced, even by null if the
        // order was parceled with a null count.
        this.number = in.readString();
        this.paymethod = in.readString();
        this.sum = in.readString();
        this.user_id = in.readString();
        this.ti = in.createTypedArrayList(TiBean.CREATOR);
    }

    public static final Parcelable.Creator<SelectedTicketsInfo> CREATOR = new Parcelable.Creator<SelectedTicketsInfo>() {
        @Override
        public SelectedTicketsInfo createFromParcel(Parcel source) {
            return new SelectedTicketsInfo(source);
        }

        @Override
        public SelectedTicketsInfo[] newArray(int size) {
            return new SelectedTicketsInfo[size];
        }
    };
}
