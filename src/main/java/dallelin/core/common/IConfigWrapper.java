package dallelin.core.common;

/**
 * What PlayerConfigs stores for a config identifier.
 */
public interface IConfigWrapper
{
}
