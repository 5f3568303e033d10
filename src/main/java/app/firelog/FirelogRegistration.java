/*
 * Registers a FirelogOptions with FirelogRegistry each time an instance is constructed. It holds
 * the FirelogRegistry class lock, so registration does not interleave with other code synchronized
 * on that class.
 */
package app.firelog;

import logging.FirelogOptions;
import logging.FirelogRegistry;

public final class FirelogRegistration
{
    public FirelogRegistration() {
        synchronized (FirelogRegistry.class) {
            // Each bit marks a required property as set.
            byte b = 0;
            b |= 0x1;
            b |= 0x2;
            // A value of 3 means both bits 0x1 and 0x2 are set; if either were clear, the
            // exception message names each missing property.
            if (b == 3) {
                final FirelogOptions options = new FirelogOptions("common", true, 1);
                FirelogRegistry.register(options);
                return;
            }
            final StringBuilder sb = new StringBuilder();
            if ((b & 0x1) == 0x0) {
                sb.append(" enableFirelog");
            }
            if ((b & 0x2) == 0x0) {
                sb.append(" firelogEventType");
            }
            throw new IllegalStateException("Missing required properties:".concat(String.valueOf(sb)));
        }
    }
}
