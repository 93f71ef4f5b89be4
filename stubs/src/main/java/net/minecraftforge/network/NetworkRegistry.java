// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final List<SimpleChannel> CHANNELS = new ArrayList<>();

    public static List<SimpleChannel> channels() { return CHANNELS; }

    public static class ChannelBuilder {
        private final ResourceLocation name;
        private Supplier<String> version;
        private Predicate<String> clientAccepted, serverAccepted;

        private ChannelBuilder(ResourceLocation name) { this.name = name; }

        public static ChannelBuilder named(ResourceLocation name) { return new ChannelBuilder(name); }

        public ChannelBuilder networkProtocolVersion(Supplier<String> version) { this.version = version; return this; }
        public ChannelBuilder clientAcceptedVersions(Predicate<String> accepted) { clientAccepted = accepted; return this; }
        public ChannelBuilder serverAcceptedVersions(Predicate<String> accepted) { serverAccepted = accepted; return this; }

        /** Client and server run the same mod here, so each side checks the other's version against its own. */
        public SimpleChannel simpleChannel() {
            String own = version.get();
            if (!clientAccepted.test(own) || !serverAccepted.test(own)) throw new IllegalStateException("Channel " + name + " refuses version " + own);
            SimpleChannel channel = new SimpleChannel(name);
            CHANNELS.add(channel);
            return channel;
        }
    }
}
