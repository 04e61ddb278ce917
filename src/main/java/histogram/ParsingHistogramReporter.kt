package histogram

// Reporter of parsing histograms, provided through an InstanceProvider.
interface ParsingHistogramReporter
