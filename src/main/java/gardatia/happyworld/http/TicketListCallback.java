/*
 * Abstract OkHttp callback typed to TicketListResponse. It adds no parsing, so subclasses
 * implement parseNetworkResponse.
 */
package gardatia.happyworld.http;

import com.zhy.http.okhttp.callback.Callback;

import gardatia.happyworld.domain.orderTicket.TicketListResponse;

public abstract class TicketListCallback extends Callback<TicketListResponse>{
}
