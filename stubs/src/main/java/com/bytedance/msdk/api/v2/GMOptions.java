// Stand-in for the ad mediation SDK (not served here): what its configs, options and ad slots keep,
// each value under the name of the setter that gave it.
package com.bytedance.msdk.api.v2;

import java.util.LinkedHashMap;
import java.util.Map;

public class GMOptions {
    public final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public String toString() {
        return values.toString();
    }

    public static class Builder<B extends Builder<B, T>, T extends GMOptions> {
        private final T built;

        protected Builder(T built) {
            this.built = built;
        }

        @SuppressWarnings("unchecked")
        protected B put(String name, Object value) {
            built.values.put(name, value);
            return (B) this;
        }

        public T build() {
            return built;
        }
    }
}
