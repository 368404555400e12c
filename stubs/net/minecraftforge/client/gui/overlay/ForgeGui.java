// Stand-in for Forge's HUD.
package net.minecraftforge.client.gui.overlay;
public class ForgeGui {}
