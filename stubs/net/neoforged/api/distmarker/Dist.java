// Stand-in for NeoForge, used because the real loader cannot be had here.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
