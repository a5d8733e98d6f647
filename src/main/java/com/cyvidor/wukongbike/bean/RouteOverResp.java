/*
 * Reply that nests its own type as data; ticket defaults to false when unset.
 */
package com.cyvidor.wukongbike.bean;

public class RouteOverResp extends ApiBean<RouteOverResp> {
       boolean ticket;

    public boolean isTicket() {
        return ticket;
    }

    public void setTicket(boolean ticket) {
        this.ticket = ticket;
    }
}
