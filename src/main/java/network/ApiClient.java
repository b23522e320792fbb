package network;

import rest.ServiceClient;

/** The one service client shared by every RescheduleViewModel. */
public final class ApiClient {

    public static ServiceClient retrofit;

    private ApiClient() {
    }
}
