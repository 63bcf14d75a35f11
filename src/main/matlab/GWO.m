function [Best_cover, Best_pos, Convergence_curve, Init_pos] = GWO(N, R, L, W, SearchAgents_no, Max_iter)
%GWO Grey wolf optimizer placing N wireless sensor nodes for the best coverage.
%   [Best_cover, Best_pos, Convergence_curve, Init_pos] = GWO(N, R, L, W, SearchAgents_no, Max_iter)
%   searches with SearchAgents_no wolves for Max_iter iterations for the layout
%   of N nodes of sensing radius R in the area [0,L] x [0,W] that maximises
%   WSNcover. A wolf is a row [x1..xN y1..yN]. Best_cover is the best coverage
%   found, Best_pos its N-by-2 layout [x y], Convergence_curve(t) the best
%   coverage after iteration t, and Init_pos the best layout of the starting pack.
ub = [L * ones(1, N), W * ones(1, N)];
lb = zeros(1, 2 * N);
Positions = lb + rand(SearchAgents_no, 2 * N) .* (ub - lb);
leaders = zeros(3, 2 * N);          % alpha, beta and delta positions
scores = -inf(1, 3);                % and their coverage
Convergence_curve = zeros(1, Max_iter);
for t = 1:Max_iter
    for i = 1:SearchAgents_no
        Positions(i, :) = min(max(Positions(i, :), lb), ub);
        fitness = WSNcover(reshape(Positions(i, :), N, 2), R, L, W);
        rank = find(fitness > scores, 1);
        if ~isempty(rank)
            % the wolf takes its place among the leaders, who move one place down
            scores(rank + 1:3) = scores(rank:2);
            leaders(rank + 1:3, :) = leaders(rank:2, :);
            scores(rank) = fitness;
            leaders(rank, :) = Positions(i, :);
        end
    end
    if t == 1
        Init_pos = reshape(leaders(1, :), N, 2);
    end
    a = 2 - (t - 1) * (2 / Max_iter);
    X = zeros(size(Positions));
    for k = 1:3
        A = 2 * a * rand(size(Positions)) - a;
        C = 2 * rand(size(Positions));
        X = X + leaders(k, :) - A .* abs(C .* leaders(k, :) - Positions);
    end
    Positions = X / 3;
    Convergence_curve(t) = scores(1);
end
Best_cover = scores(1);
Best_pos = reshape(leaders(1, :), N, 2);
end
