/*
 * Value type for one connection path, made of an address, a proxy and a socket address. Only the
 * socket address is null-checked. Equality compares all three fields, and the hash combines them
 * with multiplier 31 as ((address + 527) * 31 + proxy) * 31 + socket.
 */
package app.http;

import intrinsics.Intrinsics;

import java.net.InetSocketAddress;
import java.net.Proxy;

public final class Route {
    public final Address address;
    public final Proxy proxy;
    public final InetSocketAddress socketAddress;

    public Route(Address address, Proxy proxy, InetSocketAddress inetSocketAddress) {
        Intrinsics.checkNotNullParameter("socketAddress", inetSocketAddress);
        this.address = address;
        this.proxy = proxy;
        this.socketAddress = inetSocketAddress;
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Route) && Intrinsics.areEqual(((Route) obj).address, this.address) && Intrinsics.areEqual(((Route) obj).proxy, this.proxy) && Intrinsics.areEqual(((Route) obj).socketAddress, this.socketAddress)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.socketAddress.hashCode() + ((this.proxy.hashCode() + ((this.address.hashCode() + 527) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Shows only the socket address, so two routes differing in address or proxy print the
        // same.
        return "Route{" + this.socketAddress + "}";
    }
}
