// Stand-in game session: one world, played by commands, with the mod started by the loader stand-in.
package standin;

import java.io.*;
import java.util.*;

import dev.bridavik.recovery.BridaVikRecovery;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.CakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;

public final class GameSession {
	public final ServerLevel level = new ServerLevel();
	public final ServerPlayer player = new ServerPlayer(level);
	/**
	 * Unlike the game, the client player is a plain Player sharing the server's level.
	 */
	public final Player client = new Player(level);
	public final Hud hud = new Hud();

	public GameSession() {
		player.connection = new ServerGamePacketListenerImpl(new ClientPacketListener());
		Minecraft.getInstance().player = client;
	}

	public static void main(String[] args) throws Exception {
		Loader.start();
		GameSession session = new GameSession();
		System.out.println(session.status());
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			System.out.println("> " + line);
			try {
				session.run(line);
				System.out.println(session.status());
			} catch (IllegalArgumentException | IndexOutOfBoundsException unreadable) {
				System.out.println("can't read: " + line);
			}
		}
	}

	public void run(String line) {
		String[] command = line.trim().split("\\s+");
		switch (command[0]) {
			case "hurt" -> player.hurtServer(level, new DamageSource(), Float.parseFloat(command[1]));
			case "eat" -> {
				FoodProperties food = new FoodProperties(Integer.parseInt(command[1]), Float.parseFloat(command[2]),
						command.length > 3 && command[3].equals("always"));
				if (player.canEat(food.canAlwaysEat())) {
					// Food takes effect at once, without the use time real eating takes.
					food.onConsume(level, player, new ItemStack(), new Consumable());
				} else {
					System.out.println("can't eat now");
				}
			}
			case "cake" -> System.out.println(CakeBlock.eat(level, new BlockPos(0, 0, 0), new BlockState(), player));
			case "tick" -> {
				for (int ticks = command.length > 1 ? Integer.parseInt(command[1]) : 1; ticks > 0; ticks--) {
					level.tickTime();
					// Only level time, this player and the HUD advance per tick.
					player.tick();
					hud.tick();
				}
			}
			case "exhaust" -> player.getFoodData().addExhaustion(Float.parseFloat(command[1]));
			case "load" -> player.getFoodData().readAdditionalSaveData(new ValueInput(Map.of(
					"foodLevel", Integer.parseInt(command[1]), "foodSaturationLevel", Float.parseFloat(command[2]))));
			case "mode" -> player.setGameMode(GameType.valueOf(command[1].toUpperCase(Locale.ROOT)));
			case "leave" -> player.remove(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
			case "hud" -> {
				GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
				hud.extractPlayerHealth(graphics);
				graphics.lines.forEach(System.out::println);
			}
			default -> throw new IllegalArgumentException(command[0]);
		}
		// The client's health follows the server's, as the health packet does.
		client.setHealth(player.getHealth());
	}

	private String status() {
		var food = player.getFoodData();
		return "time " + level.getGameTime() + " | health " + player.getHealth() + "/" + player.getMaxHealth()
				+ " | pending " + BridaVikRecovery.getPending(player) + ", client " + BridaVikRecovery.getPending(client)
				+ " | food " + food.getFoodLevel() + ", saturation " + food.getSaturationLevel()
				+ ", exhaustion " + food.getExhaustionLevel();
	}
}
