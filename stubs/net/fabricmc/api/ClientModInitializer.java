// Stand-in for Fabric Loader's ClientModInitializer: the client entrypoint that a mod implements.
package net.fabricmc.api;

public interface ClientModInitializer {

    void onInitializeClient();
}
