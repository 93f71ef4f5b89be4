/*
 * Builds the mod's single network channel and registers six packet types on it: five sent from
 * client to server and one from server to client. It also exposes helpers that send through that
 * channel. register must run before sendToServer or sendToPlayer, because both use the static
 * channel it stores.
 */
package com.example.examplemod;

import com.example.examplemod.network.ActivateAlchemyGlovePacket;
import com.example.examplemod.network.ActivateCirclePacket;
import com.example.examplemod.network.ActivatePhilosopherCirclePacket;
import com.example.examplemod.network.EnergySyncPacket;
import com.example.examplemod.network.PlaceCirclePacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class ModMessages {
    /**
     * Null until register assigns it, so any send made before that throws a NullPointerException.
     */
    private static SimpleChannel INSTANCE;
    private static int packetId = 0;
    /**
     * Post-increment hands out 0, 1, 2 and so on, so each packet's id is its position in register:
     * PlaceCirclePacket gets 0, LearnCirclePacket gets 1, and so on up to EnergySyncPacket at 5.
     * Inserting or reordering registrations shifts every later id, so client and server must
     * register in the same order.
     */
    private static int id() { return packetId++; }

    public static void register() {
        // Both version predicates accept any string, so the "1.0" protocol value never causes a
        // connection to be refused.
        SimpleChannel net = NetworkRegistry.ChannelBuilder
                .named(new ResourceLocation("examplemod", "messages"))
                .networkProtocolVersion(() -> "1.0")
                .clientAcceptedVersions(s -> true)
                .serverAcceptedVersions(s -> true)
                .simpleChannel();

        INSTANCE = net;

        // Each registration wires the packet's buffer constructor as decoder, encode as encoder
        // and handle as the main-thread consumer; the direction fixes which side may send it.
        net.messageBuilder(PlaceCirclePacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(PlaceCirclePacket::new)
                .encoder(PlaceCirclePacket::encode)
                .consumerMainThread(PlaceCirclePacket::handle)
                .add();

        net.messageBuilder(LearnCirclePacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(LearnCirclePacket::new)
                .encoder(LearnCirclePacket::encode)
                .consumerMainThread(LearnCirclePacket::handle)
                .add();
        net.messageBuilder(ActivateCirclePacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ActivateCirclePacket::new)
                .encoder(ActivateCirclePacket::encode)
                .consumerMainThread(ActivateCirclePacket::handle)
                .add();

        // Пакет активации круга
        net.messageBuilder(ActivatePhilosopherCirclePacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ActivatePhilosopherCirclePacket::new)
                .encoder(ActivatePhilosopherCirclePacket::encode)
                .consumerMainThread(ActivatePhilosopherCirclePacket::handle)
                .add();
        net.messageBuilder(ActivateAlchemyGlovePacket.class, id(), NetworkDirection.PLAY_TO_SERVER)
                .decoder(ActivateAlchemyGlovePacket::new)
                .encoder(ActivateAlchemyGlovePacket::encode)
                .consumerMainThread(ActivateAlchemyGlovePacket::handle)
                .add();
        // Registered last, so it gets id 5, and it is the only packet that goes from server to
        // client.
        net.messageBuilder(EnergySyncPacket.class, id(), NetworkDirection.PLAY_TO_CLIENT)
                .decoder(EnergySyncPacket::new)
                .encoder(EnergySyncPacket::encode)
                .consumerMainThread(EnergySyncPacket::handle)
                .add();
    }

    public static void sendToServer(Object msg) {
        INSTANCE.sendToServer(msg);
    }

    public static void sendToPlayer(Object msg, ServerPlayer player) {
        // Targets only this one player's connection through the PLAYER distributor.
        INSTANCE.send(PacketDistributor.PLAYER.with(() -> player), msg);
    }
}
