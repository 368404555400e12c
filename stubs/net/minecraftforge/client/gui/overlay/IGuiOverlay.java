// Stand-in for Forge's HUD overlay.
package net.minecraftforge.client.gui.overlay;
import net.minecraft.client.gui.GuiGraphics;
public interface IGuiOverlay {
    void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int width, int height);
}
