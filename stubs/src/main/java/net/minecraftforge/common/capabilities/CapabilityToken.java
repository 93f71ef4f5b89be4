// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;

/** Made as an anonymous subclass, so that the type it stands for can be read back. */
public abstract class CapabilityToken<T> {
    String getType() { return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0].getTypeName(); }
}
