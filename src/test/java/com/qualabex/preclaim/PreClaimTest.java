/*
 * Drives the PreClaim plugin with scripted console lines, then checks the last message each player
 * got and the WorldGuard regions left behind. Every test starts a fresh server with the plugin
 * loaded and alice and bob opped. Carol is never opped, so her lines test the refusals. A claim is
 * found by its owner's name as the region id.
 */
package com.qualabex.preclaim;

import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;
import org.bukkit.Server;
import org.junit.*;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

// Console lines to the stand-in server running PreClaim.
public class PreClaimTest {
	private Server server;

	@Before
	public void start() throws Exception {
		// Deleting the saved config makes the plugin write its defaults again on enable, which
		// enableWritesConfig reads back; a file left over from an earlier test would hide that.
		Files.deleteIfExists(Paths.get("plugins/PreClaim/config.yml"));
		server = new Server();
		server.load(getClass().getClassLoader());
		run("op alice", "op bob");
	}

	private void run(String... lines) {
		for (String line : lines) server.run(line);
	}

	/**
	 * Gives the newest message; it throws if the player got none or was never created by a console
	 * line.
	 */
	private String told(String name) {
		List<String> messages = server.getPlayer(name).messages;
		return messages.get(messages.size() - 1);
	}

	private ProtectedRegion claim(String name) {
		return ((WorldGuardPlugin) server.getPluginManager().getPlugin("WorldGuard")).getRegionContainer().get(server.getPlayer(name).getLocation().getWorld()).getRegion(name);
	}

	/**
	 * For 10,10 the claim must cover x 0..20 and z 0..20 at both y 0 and y 255, and x 21 must fall
	 * outside it, so the radius is exactly 10.
	 */
	private void assertClaimed(String name, int x, int z) {
		ProtectedRegion claim = claim(name);
		assertTrue(claim.getOwners().contains(server.getPlayer(name).getUniqueId()));
		assertTrue(claim.contains(x - 10, 0, z + 10) && claim.contains(x + 10, 255, z - 10));
		assertFalse(claim.contains(x + 11, 64, z));
	}

	@Test
	public void enableWritesConfig() throws Exception {
		assertEquals("radius: 10\n", new String(Files.readAllBytes(Paths.get("plugins/PreClaim/config.yml"))));
	}

	@Test
	public void goldPlateClaims() {
		run("alice place GOLD_PLATE 10 64 10");
		assertEquals("[PreClaim] Claim created.", told("alice"));
		assertClaimed("alice", 10, 10);
	}

	@Test
	public void goldPlateRefusals() {
		// Bob's plate at 25,5 is 15 blocks from alice's, so a radius-10 square there would overlap
		// hers; his STONE is expected to send nothing, leaving the refusal as his last message.
		run("alice place GOLD_PLATE 10 64 10", "bob place GOLD_PLATE 25 64 5", "alice place GOLD_PLATE 100 64 100",
				"carol place GOLD_PLATE 200 64 200", "bob place STONE 200 64 200");
		assertEquals("[PreClaim] Cannot create claim.", told("bob"));
		assertEquals("[PreClaim] You already have a claim, sorry.", told("alice"));
		assertEquals("You do not have permissions to create a claim.", told("carol"));
		assertNull(claim("bob"));
	}

	@Test
	public void removeClaim() {
		run("alice place GOLD_PLATE 10 64 10", "alice /removeclaim", "carol /removeclaim");
		assertEquals("[PreClaim] Your claim has been removed.", told("alice"));
		assertNull(claim("alice"));
		assertEquals("You do not have permission to use that command!", told("carol"));
	}

	@Test
	public void members() {
		// Carol has no Player yet, because players are created only by lines that start with their
		// name.
		run("alice /addmember bob", "alice /removemember carol", "alice /removemember bob");
		assertEquals(Arrays.asList("[PreClaim] You do not have a claim.", "You must provide an online player.", "[PreClaim] You do not have a claim."), server.getPlayer("alice").messages);
		run("alice place GOLD_PLATE 10 64 10", "alice /addmember bob");
		assertEquals("[PreClaim] bob has been added to your claim.", told("alice"));
		assertTrue(claim("alice").getMembers().contains("bob"));
		run("alice /removemember bob");
		assertEquals("[PreClaim] bob has been removed from your claim.", told("alice"));
		assertTrue(claim("alice").getMembers().isEmpty());
		run("carol /addmember bob");
		assertEquals("You do not have permissions to add a member.", told("carol"));
		run("carol /removemember bob");
		assertEquals("You do not have permission to use that command!", told("carol"));
		run("alice /addmember");
		assertEquals("You must provide an online player.", told("alice"));
		run("alice /removemember");
		assertEquals("You must provide an online player.", told("alice"));
	}

	@Test
	public void claimIt() {
		// Placing the STONE moves alice's location to 100,64,100, which is where /claimit is
		// expected to claim.
		run("alice place STONE 100 64 100", "alice /claimit", "carol /claimit");
		assertEquals("[PreClaim] Claim created.", told("alice"));
		assertClaimed("alice", 100, 100);
		assertEquals("Sorry, but you can't use preclaim.", told("carol"));
		assertNull(claim("carol"));
	}
}
