// Stand-in of Minecraft 1.20.1 (not the game): only the members the mod and the host call.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;
import java.util.OptionalInt;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import org.jetbrains.annotations.Nullable;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private int containerCounter;

    public ServerPlayer(MinecraftServer server, ServerLevel level) {
        super(level, null);
        this.server = server;
    }

    public void m_213846_(Component message) { server.chat.accept(message.getString()); }

    public OptionalInt m_5893_(@Nullable MenuProvider provider) { return openMenu(provider, null); }

    /** Opens the menu here and, from the extra data, on the client, as vanilla openMenu and Forge's NetworkHooks do. */
    public OptionalInt openMenu(@Nullable MenuProvider provider, @Nullable Consumer<FriendlyByteBuf> extraData) {
        if (provider == null) return OptionalInt.empty();
        if (f_36096_ != f_36095_) m_6915_();
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(containerCounter, inventory, this);
        if (menu == null) return OptionalInt.empty();
        f_36096_ = menu;
        FriendlyByteBuf buf = null;
        if (extraData != null) {
            buf = new FriendlyByteBuf(Unpooled.buffer());
            extraData.accept(buf);
        }
        // Hands the menu straight to the client singleton in the same process; the game instead
        // sends an open-screen packet, and the client builds its menu from that.
        menu.setRemote(Minecraft.m_91087_().openMenuScreen(menu.getType(), containerCounter, provider.m_5446_(), buf));
        return OptionalInt.of(containerCounter);
    }

    public void m_6915_() {
        f_36096_.m_6877_(this);
        super.m_6915_();
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ != null && minecraft.f_91074_.serverPlayer == this) minecraft.f_91074_.clientSideCloseContainer();
    }

    public void tick() {
        super.tick();
        f_36096_.m_38946_();
        if (!f_36096_.m_6875_(this)) m_6915_();
    }
}
