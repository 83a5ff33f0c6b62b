/*
 * Hands out the push OkHttpClient by calling PushModule.provideOkClient each time get() runs; it
 * needs nothing but the module.
 */
package nl.vi.shared.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class PushModule_ProvideOkClientFactory implements Factory<OkHttpClient> {
  private final PushModule module;

  public PushModule_ProvideOkClientFactory(PushModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideOkClient(module);
  }

  public static PushModule_ProvideOkClientFactory create(PushModule module) {
    return new PushModule_ProvideOkClientFactory(module);
  }

  public static OkHttpClient provideOkClient(PushModule module) {
    // A null from the module becomes a NullPointerException with this message instead of a
    // returned null.
    return Preconditions.checkNotNull(
        module.provideOkClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
