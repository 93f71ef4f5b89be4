/*
 * Records the alchemy circle ids a player has learned, in the order they were first learned, and
 * stores them as an NBT string list under "KnownCircles".
 */
package com.example.examplemod;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;

public class PlayerKnowledge {

    /**
     * LinkedHashSet drops duplicate ids and keeps first-insertion order, which getOrderedCircles
     * returns as a new list, so callers cannot change the set through it.
     */
    private final LinkedHashSet<String> knownCircles = new LinkedHashSet<>();

    public boolean hasKnowledge(String circleId) {
        return knownCircles.contains(circleId);
    }

    public void addKnowledge(String circleId) {
        knownCircles.add(circleId);
    }

    public List<String> getOrderedCircles() {
        return new ArrayList<>(knownCircles);
    }

    /* ---------- NBT ---------- */

    public void saveNBTData(CompoundTag nbt) {
        ListTag list = new ListTag();
        for (String circle : knownCircles) {
            list.add(StringTag.m_129297_(circle));
        }
        nbt.m_128365_("KnownCircles", list);
    }

    public void loadNBTData(CompoundTag nbt) {
        // Cleared first, so a compound without the list leaves the player knowing no circles
        // rather than keeping stale ids.
        knownCircles.clear();
        // 9 = список, 8 = строка
        if (nbt.m_128425_("KnownCircles", 9)) {
            ListTag list = nbt.m_128437_("KnownCircles", 8);
            for (int i = 0; i < list.size(); i++) {
                knownCircles.add(list.m_128778_(i));
            }
        }
    }
}
