// Stand-in for the Bukkit API: a command typed at the console.
package org.bukkit.event.server;

public class ServerCommandEvent {
}
