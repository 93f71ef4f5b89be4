// Stand-in of DataFixerUpper (not the library): the type a block entity type is built with; the mod passes null.
package com.mojang.datafixers.types;

public interface Type<A> {
}
