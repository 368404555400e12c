// Stand-in for Minecraft's GUI renderer: keeps each call as a line of text.
package net.minecraft.client.gui;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();
    private final PoseStack pose = new PoseStack();
    private void call(String format, Object... args) { calls.add(String.format(format, args)); }
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) { call("fill %d %d %d %d %08x", x1, y1, x2, y2, argb); }
    public void m_280024_(int x1, int y1, int x2, int y2, int argbTop, int argbBottom) { call("gradient %d %d %d %d %08x %08x", x1, y1, x2, y2, argbTop, argbBottom); }
    public PoseStack m_280168_() { return pose; }
    /**
     * The shadow flag is ignored here, and the returned end uses this stub font's six pixels per
     * character.
     */
    public int m_280056_(Font font, String text, int x, int y, int argb, boolean shadow) { call("text %s %d %d %08x", text, x, y, argb); return x + font.m_92895_(text); }
    public void m_280218_(ResourceLocation texture, int x, int y, int u, int v, int w, int h) { call("blit %s %d %d %d %d %d %d", texture, x, y, u, v, w, h); }
}
