// Stand-in of the host (GeckoLib): an animated entity.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {
}
