// Stand-in for Minecraft's item stack.
package net.minecraft.world.item;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.registries.ForgeRegistries;
public class ItemStack {
    private final Item item;
    private CompoundTag tag;
    public ItemStack(Item item) { this.item = item; }
    public Item m_41720_() { return item; }
    /**
     * Only a null item is empty here, whereas Minecraft also counts air and zero-size stacks.
     */
    public boolean m_41619_() { return item == null; }
    public boolean m_41782_() { return tag != null; }
    public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
    public void m_41751_(CompoundTag tag) { this.tag = tag; }
    public String m_41778_() { return "item." + ForgeRegistries.ITEMS.getKey(item).toString().replace(':', '.'); }
}
