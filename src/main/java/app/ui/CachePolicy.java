/*
 * Cache modes chosen when requesting settings; SettingsController passes SKIP_CACHE_LOOKUP.
 */
package app.ui;

public enum CachePolicy
{
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
