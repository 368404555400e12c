// Stand-in for Minecraft's client.
package net.minecraft.client;
import net.minecraft.client.gui.Font;
import net.minecraft.client.player.LocalPlayer;
public class Minecraft {
    /**
     * Exists from class load here, whereas the real client sets its instance when constructed.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public final Font f_91062_ = new Font();
    public static Minecraft m_91087_() { return INSTANCE; }
}
