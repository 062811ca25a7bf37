/*
 * Holds thirteen text fields for one ticket: ticketid, ticketname, four price fields, ticketpic,
 * ticketnumber, starttime, endtime, ticketdes, tickettype and usetime. No logic chooses between
 * ticketprice, workdayprice, weekendprice and price; each is only stored and returned as set.
 * toString prints all of them in declaration order.
 */
package gardatia.happyworld.domain.ticket;

public class MyTicketsBean {

    private String ticketid;
    private String ticketname;
    /**
     * Prices are strings, so comparing them directly is lexical. For example, "9" sorts after "10"
     * unless a caller parses both first.
     */
    private String ticketprice;
    private String workdayprice;
    private String weekendprice;
    private String ticketpic;
    private String ticketnumber;
    /**
     * starttime and endtime are separate strings, with no check that the start comes before the
     * end.
     */
    private String starttime;
    private String endtime;
    private String ticketdes;
    private String tickettype;
    /**
     * usetime is independent of starttime and endtime, so setting one never updates the others.
     */
    private String usetime;
    private String price;

    @Override
    public String toString() {
        return "MyTicketsBean{" +
                "ticketid='" + ticketid + '\'' +
                ", ticketname='" + ticketname + '\'' +
                ", ticketprice='" + ticketprice + '\'' +
                ", workdayprice='" + workdayprice + '\'' +
                ", weekendprice='" + weekendprice + '\'' +
                ", ticketpic='" + ticketpic + '\'' +
                ", ticketnumber='" + ticketnumber + '\'' +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", ticketdes='" + ticketdes + '\'' +
                ", tickettype='" + tickettype + '\'' +
                ", usetime='" + usetime + '\'' +
                ", price='" + price + '\'' +
                '}';
    }

    /**
     * Like every getter here, this returns exactly what the matching setter last stored, or null
     * if it was never called.
     */
    public String getTicketid() {
        return ticketid;
    }

    public void setTicketid(String ticketid) {
        this.ticketid = ticketid;
    }

    public String getTicketname() {
        return ticketname;
    }

    public void setTicketname(String ticketname) {
        this.ticketname = ticketname;
    }

    public String getTicketprice() {
        return ticketprice;
    }

    public void setTicketprice(String ticketprice) {
        this.ticketprice = ticketprice;
    }

    public String getWorkdayprice() {
        return workdayprice;
    }

    public void setWorkdayprice(String workdayprice) {
        this.workdayprice = workdayprice;
    }

    public String getWeekendprice() {
        return weekendprice;
    }

    public void setWeekendprice(String weekendprice) {
        this.weekendprice = weekendprice;
    }

    public String getTicketpic() {
        return ticketpic;
    }

    public void setTicketpic(String ticketpic) {
        this.ticketpic = ticketpic;
    }

    public String getTicketnumber() {
        return ticketnumber;
    }

    public void setTicketnumber(String ticketnumber) {
        this.ticketnumber = ticketnumber;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getTicketdes() {
        return ticketdes;
    }

    public void setTicketdes(String ticketdes) {
        this.ticketdes = ticketdes;
    }

    public String getTickettype() {
        return tickettype;
    }

    public void setTickettype(String tickettype) {
        this.tickettype = tickettype;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
