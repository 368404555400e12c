// Stand-in for Minecraft's list tag, of compounds.
package net.minecraft.nbt;
import java.util.ArrayList;
public class ListTag extends ArrayList<CompoundTag> {
    /**
     * Out of range throws here; Minecraft returns an empty compound.
     */
    public CompoundTag m_128728_(int i) { return get(i); }
    public ListTag m_6426_() { ListTag copy = new ListTag(); forEach(tag -> copy.add(tag.m_6426_())); return copy; }
}
