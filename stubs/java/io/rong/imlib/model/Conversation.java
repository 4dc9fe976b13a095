// Stand-in for Rong IM's Conversation (io.rong.imlib.model), which no registry serves: the
// conversation types; getName() is the lower-case form used in rong:// uris.
package io.rong.imlib.model;

import java.util.Locale;

public class Conversation {

    public enum ConversationType {
        PRIVATE,
        GROUP,
        PUBLIC_SERVICE,
        APP_PUBLIC_SERVICE,
        SYSTEM;

        public String getName() {
            return name().toLowerCase(Locale.US);
        }
    }
}
