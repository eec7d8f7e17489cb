// Stand-in for the ad SDK (an ad service, not rebuilt here): calls no server; it hands plain ad views to the callbacks it is given.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String codeId;
    public int width;
    public int height;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
