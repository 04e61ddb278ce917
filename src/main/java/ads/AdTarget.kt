package ads

// A native ad object that ad-info mappers are applied to.
class AdTarget
