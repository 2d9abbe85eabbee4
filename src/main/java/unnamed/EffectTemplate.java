package unnamed;

/**
 * What a kind of timed effect is; TimedEffect holds one per effect.
 */
public final class EffectTemplate {
}
