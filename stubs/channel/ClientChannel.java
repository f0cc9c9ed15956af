// Stand-in for the gRPC managed channel (outside code).
package channel;

import balancer.Picker;

public class ClientChannel {
    public Transport transport = new Transport();

    public static class Transport {
        public Picker picker;

        public void updatePicker(Picker picker) {
            this.picker = picker;
        }
    }
}
