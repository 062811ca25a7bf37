/*
 * Holds the three values sent for a wallet deposit as strings with plain accessors. Nothing here
 * checks them, so the sum stays text, such as "100", until the receiver parses it.
 */
package gardatia.happyworld.domain.wallet;

/**
 * What a wallet deposit sends: phone, sum and pay method.
 */
public class DepositParams {
    private String phone;
    /**
     * A string rather than a number, so no rounding or range check happens here.
     */
    private String sum;
    private String paymethod;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

    public String getPaymethod() {
        return paymethod;
    }

    public void setPaymethod(String paymethod) {
        this.paymethod = paymethod;
    }

    @Override
    public String toString() {
        return "DepositParams{" +
                "phone='" + phone + '\'' +
                ", sum='" + sum + '\'' +
                ", paymethod='" + paymethod + '\'' +
                '}';
    }
}
