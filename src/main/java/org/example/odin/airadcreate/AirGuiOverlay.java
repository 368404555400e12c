/*
 * Draws two HUD elements for the local player each frame. Nothing is drawn when there is no player
 * or when either its m_7500_ or m_5833_ check is true. The first element is a row of icons showing
 * the CUSTOM_AIR value that AirLogicHandler keeps in synced entity data. The second is a tank
 * gauge, drawn only while a Create BacktankItem is in the chest slot, filled in proportion to that
 * item's Air tag out of 900. Only the icon row uses the width and height passed to render; the
 * tank sits at a fixed screen position.
 */
package org.example.odin.airadcreate;

import com.mojang.blaze3d.systems.RenderSystem;
import com.simibubi.create.content.equipment.armor.BacktankItem;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class AirGuiOverlay implements IGuiOverlay {
    private static final ResourceLocation ICONS = new ResourceLocation("minecraft", "textures/gui/icons.png");

    @Override
    public void render(ForgeGui gui, GuiGraphics guiGraphics, float partialTick, int width, int height) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91074_.m_7500_() || mc.f_91074_.m_5833_()) return;
        Player player = mc.f_91074_;

        renderCustomBubbles(player, guiGraphics, width, height);
        renderAdaptiveTank(player, guiGraphics, width, height);
    }

    /**
     * Layers are drawn back to front: frame, interior, air fill, highlight and sheen, then the
     * centred label on top. Example: Air 450 gives airFraction 0.5, a 45 px fill whose top is at y
     * 70, and the label 50.0%.
     */
    private void renderAdaptiveTank(Player player, GuiGraphics guiGraphics, int width, int height) {
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        if (!(chest.m_41720_() instanceof BacktankItem)) return;

        int currentAir = chest.m_41784_().m_128451_("Air");
        // Fixed capacity used for both the fill fraction and the percentage label.
        int maxAir = 900;
        float airFraction = (float) currentAir / maxAir;
        float displayPercentage = currentAir * 100f / maxAir;

        int x = 25;
        int y = 25;
        int tankWidth = 24;
        int tankHeight = 90;

        // Picks the dark palette when the string from m_41778_ contains netherite, and the
        // copper-toned one otherwise; all colours are ARGB with full alpha.
        boolean isNetherite = chest.m_41778_().contains("netherite");
        int colorBorderDark, colorMetalMain, colorMetalLight, colorInsideBg;

        if (isNetherite) {
            colorBorderDark = 0xFF1A1516;
            colorMetalMain = 0xFF443A3B;
            colorMetalLight = 0xFF716667;
            colorInsideBg = 0xFF252021;
        } else {
            colorBorderDark = 0xFF5D311E;
            colorMetalMain = 0xFFBD724B;
            colorMetalLight = 0xFFE99E75;
            colorInsideBg = 0xFF4D2A1A;
        }

        int frameRadius = 3;
        int padding = 4;
        // Four nested fills, each drawn over the middle of the one before. They leave rings of 1
        // px dark border, 2 px main metal and 1 px light edge around the interior; with x and y at
        // 25 the outer rectangle spans 21..53 by 21..119.
        guiGraphics.m_280509_(x - padding, y - padding, x + tankWidth + padding, y + tankHeight + padding, colorBorderDark);
        guiGraphics.m_280509_(x - frameRadius, y - frameRadius, x + tankWidth + frameRadius, y + tankHeight + frameRadius, colorMetalMain);
        guiGraphics.m_280509_(x - 1, y - 1, x + tankWidth + 1, y + tankHeight + 1, colorMetalLight);
        guiGraphics.m_280509_(x, y, x + tankWidth, y + tankHeight, colorInsideBg);

        // Nothing is filled at zero air. The int cast truncates, so small amounts can also give no
        // fill: Air 9 gives 0.01 × 90 = 0.9, which becomes 0.
        if (currentAir > 0) {
            int fluidHeight = (int) (airFraction * tankHeight);
            int fluidY = y + tankHeight - fluidHeight;

            guiGraphics.m_280024_(x, fluidY, x + tankWidth, y + tankHeight, 0xFFB3E5FC, 0xFF26C6DA);

            // The 2 px surface line is drawn only when the fill is taller than the line, so it
            // never rises above the fluid top.
            if (fluidHeight > 2) {
                guiGraphics.m_280509_(x, fluidY, x + tankWidth, fluidY + 2, 0xFFF5FEFF);
            }
        }

        int highlightWidth = tankWidth / 2;
        // Translucent white fading to fully transparent over the left 12 px of the tank, drawn on
        // top of the fill.
        guiGraphics.m_280024_(x, y, x + highlightWidth, y + tankHeight, 0x33FFFFFF, 0x00FFFFFF);

        int shadowWidth = 3;
        // A faint 3 px strip ending 2 px inside the right wall and inset 4 px top and bottom,
        // spanning x 44 to 47.
        int shadowXStart = x + tankWidth - shadowWidth - 2;
        guiGraphics.m_280509_(shadowXStart, y + 4, x + tankWidth - 2, y + tankHeight - 4, 0x1AFFFFFF);

        Font font = Minecraft.m_91087_().f_91062_;
        // Locale.US keeps the decimal separator a dot whatever the client's default locale is.
        String text = String.format(Locale.US, "%.1f%%", displayPercentage);

        // The pose is pushed before scaling and popped after drawing, so the 0.85 scale affects
        // only this label.
        guiGraphics.m_280168_().m_85836_();
        float scale = 0.85f;
        guiGraphics.m_280168_().m_85841_(scale, scale, scale);

        // Tank coordinates are divided by scale because drawing happens in scaled space, while the
        // text width is already measured in that space. The centre at screen x 37 becomes about
        // 43.5 before half the text width is subtracted.
        float textX = ((x + tankWidth / 2.0f) / scale) - (font.m_92895_(text) / 2.0f);
        float textY = ((y + tankHeight / 2.0f) / scale) - (font.f_92710_ / 2.0f);

        // Red at 15% or lower, which with a capacity of 900 means Air of 135 or less.
        int textColor = displayPercentage <= 15 ? 0xFFFF5555 : 0xFFFFFFFF;

        guiGraphics.m_280056_(font, text, (int) textX, (int) textY, textColor, true);
        guiGraphics.m_280168_().m_85849_();
    }

    /**
     * Draws one 9×9 region of ICONS per CUSTOM_AIR unit, right to left and 8 px apart, starting at
     * width/2 + 82 on the row 49 px above the bottom. With width 320 and air 3, the icons sit at x
     * 242, 234 and 226.
     */
    private void renderCustomBubbles(Player player, GuiGraphics guiGraphics, int width, int height) {
        int air = 0;
        try {
            // If reading the synced value throws, air stays 0 and no icons are drawn.
            air = player.m_20088_().m_135370_(AirLogicHandler.CUSTOM_AIR);
        } catch (Exception e) {
        }

        // Unlike the server, which compares level keys, this test treats any dimension whose id
        // path contains nether or end as danger.
        boolean inDanger = player.m_20186_() < -15 || player.m_20186_() > 250 || player.m_9236_().m_46472_().m_135782_().m_135815_().contains("nether") || player.m_9236_().m_46472_().m_135782_().m_135815_().contains("end");
        // The row is hidden only when the player is out of danger with a full 10 units.
        if (inDanger || air < 10) {
            RenderSystem.setShaderTexture(0, ICONS);
            int y = height - 49;
            for (int i = 0; i < air; i++) {
                int xPos = width / 2 + 82 - i * 8;
                guiGraphics.m_280218_(ICONS, xPos, y, 16, 18, 9, 9);
            }
        }
    }
}
