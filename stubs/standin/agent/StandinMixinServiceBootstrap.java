// Stand-in plumbing (no real counterpart): names the stand-in's Mixin service to Mixin's service loader.
package standin.agent;
import org.spongepowered.asm.service.IMixinServiceBootstrap;
public class StandinMixinServiceBootstrap implements IMixinServiceBootstrap {
    public String getName() { return "Stand-in"; }
    public String getServiceClassName() { return StandinMixinService.class.getName(); }
    public void bootstrap() {}
}
