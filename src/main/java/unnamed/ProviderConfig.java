package unnamed;

/** Settings a provider is started with (see {@link ProviderInitializer}); no setting is read yet. */
public class ProviderConfig {
}
